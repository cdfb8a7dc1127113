/*
 * Stand-in for the web page and browser that host the applet: no applet host runs on Java 17.
 * Run from source: java -cp target/classes -DadUrl=... -DtrackingUrl=... stubs/AppletHost.java CLASS WIDTH HEIGHT
 * Applet parameters come from -D system properties; each showDocument request is printed.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;

public class AppletHost {

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub((AppletStub) Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
                new Class[] {AppletStub.class, AppletContext.class}, (proxy, method, methodArgs) -> {
                    String name = method.getName();
                    if (name.equals("showDocument"))
                        System.out.println("showDocument " + methodArgs[0] + " " + methodArgs[1]);
                    if (name.equals("getParameter"))
                        return System.getProperty((String) methodArgs[0]);
                    return name.equals("isActive") ? true : (name.equals("getAppletContext") ? proxy : null);
                }));
        Dimension size = new Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        applet.setSize(size);
        applet.setPreferredSize(size);
        applet.init();
        Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent theEvent) {
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        applet.start();
        applet.requestFocus();
    }
}
