/*
 * Runs the typing game. init builds the resources, the board and the menu, sends typed characters
 * to typeKey and shows the menu. startGame either shows the trial ad once while adDue is set, or
 * resets the counters, shuffles the chosen difficulty's eight words into spawnQueue, moves the
 * first into activeWords, starts the timer and shows the board. typeKey checks each key against
 * the next letter of activeWords[0]; after the last queued word, endGame stops the timer and shows
 * a ResultsScreen filled from the counters. Ranks come from two parallel arrays.
 */
package typershark;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import sexy.gui.SexyApplet;

import unnamed.Component;
import unnamed.DifficultyScreen;
import unnamed.Resources;
import unnamed.ResultsScreen;
import unnamed.Timer;
import unnamed.TrialAdScreen;
import unnamed.WordBank;

/**
 * The typing game: the menu, the board where each word is typed, the results, and a trial ad before
 * every third counted game.
 */
public class WordSharkApplet extends SexyApplet {

    public static final String[] rankNames = {"Beginner", "Novice", "Typist", "Expert", "Master"};
    /**
     * Ascending thresholds; rankScores[i] is the least score for rankNames[i], and because the
     * first is 0, getRank stops for any score of 0 or more.
     */
    public static final int[] rankScores = {0, 200, 500, 1000, 2000};

    public Resources resources;
    public WordBank board;
    public DifficultyScreen menu;
    public Component screen;
    public Component overlay;
    public Timer timer = new Timer();
    /**
     * One-based, 1 to 3, read as words[difficulty - 1].
     */
    public int difficulty = 1;
    /**
     * Subtracted from level in the board's score line.
     */
    public int levelOffset;
    public boolean gameOver;
    public boolean chooseDifficulty;
    public boolean adDue;
    public int score;
    public int level;
    public int wordsTyped;
    public int keysTyped;
    public int keysMissed;
    /**
     * Count of correct letters of activeWords[0] so far, which is also the index of the next
     * expected character.
     */
    public int typedLetters;
    public String trackingCategory;
    public String trackingAction;
    public Vector activeObjects = new Vector();
    public Vector activeWords = new Vector();
    public Vector usedWords = new Vector();
    public Vector effects = new Vector();
    public Vector particles = new Vector();
    public Vector bonuses = new Vector();
    public Vector popups = new Vector();
    public Vector spawnQueue = new Vector();

    public void init() {
        super.init();
        resources = new Resources();
        board = new WordBank(this);
        menu = new DifficultyScreen(this);
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent theEvent) {
                typeKey(theEvent.getKeyChar());
            }
        });
        setScreen(7);
    }

    /**
     * Only id 7, the menu, is handled; any other id leaves the screen as it is.
     */
    public void setScreen(int theScreen) {
        if (theScreen == 7)
            showScreen(menu);
    }

    /**
     * Takes the shown screen off the root container and puts the given one on.
     */
    public void showScreen(Component theScreen) {
        // Container.remove calls removeChildren, so the old screen's buttons leave with it.
        if (screen != null)
            rootContainer.remove(screen);
        screen = theScreen;
        rootContainer.add(screen);
    }

    public void showDifficultySelect() {
        setScreen(7);
    }

    public void setDifficulty(int index) {
        difficulty = index + 1;
    }

    public void setGameCount(int count) {
        board.gameCount = count;
        // True for 3, 6, 9 and so on, and for 0 as well.
        if (count % 3 == 0)
            adDue = true;
    }

    public void startGame() {
        // The ad takes this start's place; closeAd calls startGame again, which then finds adDue
        // cleared and starts the game.
        if (adDue) {
            adDue = false;
            showScreen(new TrialAdScreen(this));
            return;
        }
        score = 0;
        level = 1;
        wordsTyped = 0;
        keysTyped = 0;
        keysMissed = 0;
        typedLetters = 0;
        // Copies the row, so shuffling and removing never change WordBank.words.
        spawnQueue = new Vector(Arrays.asList(WordBank.words[difficulty - 1]));
        Collections.shuffle(spawnQueue);
        // The board draws activeWords.get(0), so it must hold a word before the board is shown.
        activeWords.add(spawnQueue.remove(0));
        timer.reset();
        timer.setRunning(true);
        gameOver = false;
        showScreen(board);
    }

    public void typeKey(char key) {
        if (screen != board || gameOver)
            return;
        // Every key counts, right or wrong, for the accuracy.
        ++keysTyped;
        board.markDirty();
        String word = (String) activeWords.get(0);
        // A wrong key leaves typedLetters unchanged, so the same letter is still expected.
        if (key != word.charAt(typedLetters)) {
            ++keysMissed;
            return;
        }
        if (++typedLetters < word.length())
            return;
        usedWords.add(activeWords.remove(0));
        ++wordsTyped;
        // Scored at the level before this word is counted: the fourth word, for example "dolphin"
        // with 7 letters, is scored at level 2 for 140 points.
        score += 10 * word.length() * level;
        // Level rises every three words: words 1 to 3 score at level 1, 4 to 6 at level 2, and 7
        // and 8 at level 3.
        level = 1 + wordsTyped / 3;
        typedLetters = 0;
        if (spawnQueue.isEmpty())
            endGame(true, false);
        else
            activeWords.add(spawnQueue.remove(0));
    }

    public void endGame(boolean showResults, boolean hideStats) {
        timer.setRunning(false);
        gameOver = true;
        if (!showResults)
            return;
        ResultsScreen results = new ResultsScreen(board, resources.font, this);
        results.score = score;
        results.level = level;
        results.secondsElapsed = timer.getSeconds();
        results.wordsTyped = wordsTyped;
        // Whole percent, truncated: 40 keys with 2 missed gives 100 * 38 / 40 = 95.
        results.accuracy = 100 * (keysTyped - keysMissed) / keysTyped;
        results.hideStats = hideStats;
        showScreen(results);
        results.playAgainButton.setVisible(true);
        results.newDifficultyButton.setVisible(true);
    }

    public void closeAd() {
        startGame();
    }

    public int getRank(int theScore) {
        // Walks down from the top rank to the first threshold not above the score: 600 stops at
        // 500, index 2, "Typist".
        int rank = rankScores.length - 1;
        while (rankScores[rank] > theScore)
            --rank;
        return rank;
    }

    public String getRankName(int theScore) {
        return rankNames[getRank(theScore)];
    }

    /**
     * The score of the next rank; at the top rank, its own score.
     */
    public int getNextRankScore(int theScore) {
        // 600 gives 1000; 2000 and above give 2000.
        return rankScores[Math.min(getRank(theScore) + 1, rankScores.length - 1)];
    }

    public void setTrackingCategory(String category) {
        trackingCategory = category;
    }

    public void setTrackingAction(String action) {
        trackingAction = action;
    }

    /**
     * Sends the tracking category and action to the trackingUrl parameter; a failure is printed.
     */
    public void sendTracking() {
        try {
            String theURL = getParameter("trackingUrl");
            if (theURL == null)
                theURL = "http://www.studio.example/track.php";
            HttpURLConnection connection = (HttpURLConnection) new URL(theURL + "?category="
                    + URLEncoder.encode(trackingCategory, "UTF-8") + "&action="
                    + URLEncoder.encode(trackingAction, "UTF-8")).openConnection();
            // Opening the connection does not send anything; asking for the status sends the
            // request and waits for the reply, whose body is never read.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception theException) {
            theException.printStackTrace();
        }
    }
}
