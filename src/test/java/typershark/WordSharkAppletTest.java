/*
 * Drives WordSharkApplet without a browser: a proxy stub serves applet parameters from a map and
 * records showDocument calls, mouse events go through dispatchEvent, and keys go through the
 * applet's key listener. The tests cover a game from menu to results, the results drawing, play
 * again, choosing a new difficulty, the trial ad after three games with a local HTTP server
 * catching the tracking request, returning to the menu and the rank thresholds.
 */
package typershark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import unnamed.Graphics;
import unnamed.ResultsScreen;
import unnamed.TrialAdScreen;

public class WordSharkAppletTest {

    WordSharkApplet applet = new WordSharkApplet();
    HashMap parameters = new HashMap();
    Vector documents = new Vector();
    Vector drawn = new Vector();
    int nextRankY;

    @Before
    public void setUp() {
        applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {AppletStub.class, AppletContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showDocument"))
                        documents.add(args[0] + " " + args[1]);
                    // Any call but getParameter returns the proxy itself, so getAppletContext
                    // yields the same object that records showDocument.
                    return method.getName().equals("getParameter") ? parameters.get(args[0]) : proxy;
                }));
        // Set before init, which reads the size for the root container.
        applet.setSize(437, 335);
        applet.init();
    }

    void mouse(int id, int x, int y) {
        applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false));
    }

    void click(int x, int y) {
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
    }

    /** Types the running game to its end with one wrong key. */
    ResultsScreen playGame() {
        // "#" is in no word, so it counts as exactly one miss; after it, each pass types the whole
        // active word, so accuracy comes to 100 * letters / (letters + 1).
        String keys = "#";
        while (!applet.gameOver) {
            for (char key : keys.toCharArray())
                applet.getKeyListeners()[0].keyTyped(new KeyEvent(applet, KeyEvent.KEY_TYPED, 0, 0, 0, key));
            keys = applet.gameOver ? "" : (String) applet.activeWords.get(0);
        }
        return (ResultsScreen) applet.screen;
    }

    void draw(ResultsScreen results) {
        drawn.clear();
        results.draw(new Graphics(new BufferedImage(437, 335, BufferedImage.TYPE_INT_RGB).createGraphics()) {
            public void drawString(String s, int x, int y) {
                drawn.add(s);
                if (s.startsWith("Next"))
                    nextRankY = y;
            }
        });
    }

    @Test
    public void menuStartsAGameWhoseFiguresReachTheResults() {
        // A press on MEDIUM released elsewhere gives no click, so the menu stays.
        mouse(MouseEvent.MOUSE_PRESSED, 200, 155);
        mouse(MouseEvent.MOUSE_RELEASED, 10, 10);
        assertSame(applet.menu, applet.screen);
        // y 155 falls in the MEDIUM row, so difficulty becomes 2.
        click(200, 155);
        assertEquals(2, applet.difficulty);
        assertSame(applet.board, applet.screen);
        ResultsScreen results = playGame();
        int score = 0;
        int letters = 0;
        for (int i = 0; i < 8; ++i) {
            int length = ((String) applet.usedWords.get(i)).length();
            // Mirrors the scoring: the word at index i scores at level 1 + i / 3.
            score += 10 * length * (1 + i / 3);
            letters += length;
        }
        assertEquals(score, results.score);
        // Eight words give 1 + 8 / 3 = 3.
        assertEquals(3, results.level);
        assertEquals(8, results.wordsTyped);
        assertEquals(100 * letters / (letters + 1), results.accuracy);
        assertFalse(applet.timer.running);
        assertTrue(results.playAgainButton.visible && results.newDifficultyButton.visible);
    }

    @Test
    public void resultsShowTheFigures() {
        ResultsScreen results = new ResultsScreen(applet.board, applet.resources.font, applet);
        results.score = 600;
        results.secondsElapsed = 125;
        results.wordsTyped = 25;
        results.accuracy = 95;
        draw(results);
        // 125 seconds shows as "2:05", and 600 points is Typist, with the next rank at 1000.
        assertTrue(drawn.containsAll(List.of("2:05", "12", "95%", "Typist", "Next Rank at 1000 pts")));
        assertTrue(nextRankY - applet.resources.font.getSize() > 158);
        results.hideStats = true;
        draw(results);
        assertEquals(2, Collections.frequency(drawn, "N/A"));
        assertFalse(drawn.contains("95%"));
    }

    @Test
    public void playAgainStartsTheSameDifficulty() {
        // y 185 is in the HARD row.
        click(200, 185);
        playGame();
        // The asserts below expect this click on the results screen to start a new game at the
        // same difficulty.
        click(200, 195);
        assertEquals(1, applet.board.gameCount);
        assertEquals(3, applet.difficulty);
        assertTrue(applet.usedWords.isEmpty() && applet.effects.isEmpty());
        // Eight words less the one moved into activeWords.
        assertEquals(7, applet.spawnQueue.size());
        assertSame(applet.board, applet.screen);
        assertTrue(applet.timer.running && !applet.gameOver);
    }

    @Test
    public void newDifficultyOpensTheMenu() {
        // y 125 is in the EASY row.
        click(200, 125);
        playGame();
        click(200, 220);
        assertEquals(1, applet.board.gameCount);
        assertSame(applet.menu, applet.screen);
        assertTrue(applet.chooseDifficulty && applet.usedWords.isEmpty());
    }

    @Test
    public void trialAdTracksOpensThePageAndCloses() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for trackingUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Vector hits = new Vector();
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        parameters.put("trackingUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/track");
        parameters.put("adUrl", "http://localhost/trial");
        click(200, 125);
        // The board must show for each of three games; after the third play-again, a TrialAdScreen
        // is expected instead.
        for (int i = 0; i < 3; ++i) {
            assertSame(applet.board, applet.screen);
            playGame();
            click(200, 195);
        }
        TrialAdScreen ad = (TrialAdScreen) applet.screen;
        // The ad button stays hidden through 33 updates and is expected to show after them.
        for (int i = 0; i < 33; ++i) {
            assertFalse(ad.adButton.visible);
            applet.rootContainer.update();
        }
        assertTrue(ad.adButton.visible && ad.closeButton.visible);
        click(100, 285);
        // Stopping is safe here because the tracking request waited for its reply, and the handler
        // records the query before replying.
        server.stop(0);
        assertEquals(List.of("category=Ad&action=Clicked"), hits);
        assertEquals(List.of("http://localhost/trial _blank"), documents);
        // Closing the ad is expected to start the game it held back, with the timer running.
        click(300, 285);
        assertSame(applet.board, applet.screen);
        assertTrue(applet.timer.running);
    }

    @Test
    public void returnToMenuShowsTheMenuFromEitherScreen() {
        ResultsScreen results = new ResultsScreen(applet.board, applet.resources.font, applet);
        applet.showScreen(results);
        results.returnToMenu(0);
        assertSame(applet.menu, applet.screen);
        TrialAdScreen ad = new TrialAdScreen(applet);
        applet.showScreen(ad);
        ad.returnToMenu(0);
        assertSame(applet.menu, applet.screen);
        // The menu and its three buttons; no buttons from either removed screen remain.
        assertEquals(4, applet.rootContainer.components.size());
    }

    @Test
    public void ranksChangeAtTheirScores() {
        // The rank changes exactly at 200, and at the top rank the next score is the top rank's
        // own.
        assertEquals("Beginner", applet.getRankName(199));
        assertEquals(200, applet.getNextRankScore(199));
        assertEquals("Novice", applet.getRankName(200));
        assertEquals(500, applet.getNextRankScore(200));
        assertEquals("Master", applet.getRankName(2000));
        assertEquals(2000, applet.getNextRankScore(2000));
    }
}
