/*
 * Runs FractionSorter as a desktop program, acting as both the applet's stub and its context. The
 * constructor turns the arguments into parameters, attaches itself as stub, places the applet
 * above a status label and calls init. main then shows the window and calls start. Closing the
 * window stops and destroys the applet and exits. Status text goes to the label, and document
 * requests are printed to standard output.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

// Stand-in for the browser's applet host: runs FractionSorter in a window,
// each name=value argument an applet parameter.
public class AppletFrame implements AppletStub, AppletContext {

	Frame frame = new Frame("Fraction Sorter");

	FractionSorter applet = new FractionSorter();

	Label status = new Label();

	private HashMap<String, String> parameters = new HashMap<String, String>();

	public AppletFrame(String[] args) {
		for (String arg : args) {
			// Only the first '=' splits, so "path=/a=b" maps path to "/a=b". An argument with no
			// '=' or an empty name is dropped, and a repeated name keeps its last value.
			int split = arg.indexOf('=');
			if (split > 0)
				parameters.put(arg.substring(0, split), arg.substring(split + 1));
		}
		// The stub must be set before init, which reads its parameters through it.
		applet.setStub(this);
		frame.add(applet, BorderLayout.CENTER);
		frame.add(status, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		frame.pack();
	}

	public static void main(String[] args) {
		AppletFrame host = new AppletFrame(args);
		host.frame.setVisible(true);
		host.applet.start();
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			// Both the document base and the code base are the working directory as a file URL.
			return new File(".").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return null;
	}

	public void showDocument(URL url) {
		showDocument(url, null);
	}

	public void showDocument(URL url, String target) {
		// Prints the URL and the target, with "null" as the target when the one-argument form is
		// used; the score tests read this line.
		System.out.println(url + " " + target);
	}

	public void showStatus(String message) {
		status.setText(message);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}
}
