// Tests of nsevp's relay, with events sent as the native plug-in sends them
import java.io.*;
import netscape.javascript.*;
import netscape.plugin.Plugin;

/**
 * Drives nsevp as the native plug-in would and checks what it prints. Standard output and error
 * are captured in one buffer. Each group of status events is followed by check, which clears the
 * buffer so each group is judged alone. Two subclasses make getWindow or eval throw, to test the
 * error reports. The process exits with code 1 when any check fails.
 */
class nsevpTest {
	/**
	 * Keeps the real console so the totals and failures still print after System.out is
	 * redirected.
	 */
	static PrintStream out = System.out;
	static ByteArrayOutputStream buf = new ByteArrayOutputStream();
	static int passed, failed;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(buf, true));
		System.setErr(System.out);
		nsevp p = new nsevp();
		p.init();
		status(p, 1, 2, "ok");
		check("PAGE OnStatus( 1, 2, \"ok\" );", "failed");
		status(p, 3, 0, "a\"b\\c\nd");
		// Quote, backslash and newline in the data must reach the script escaped.
		check("PAGE OnStatus( 3, 0, \"a\\\"b\\\\c\\nd\" );\n", "failed");

		p.SetCallback("onEvp");
		status(p, 4, 0, "x");
		p.SetCallback("");
		status(p, 5, 0, "y");
		// Event 5 arrives after the callback is cleared, so no output for it may appear.
		check("PAGE onEvp( 4, 0, \"x\" );", "( 5");

		p = new nsevp() {
			public JSObject getWindow() { throw new JSException(); }
		};
		p.init();
		status(p, 6, 0, "z");
		check("getWindow() failed", "PAGE");

		p = new nsevp() {
			public JSObject getWindow() {
				return new Plugin.Window() { public Object eval(String s) { throw new JSException(); } };
			}
		};
		p.init();
		status(p, 7, 0, "w");
		// The unwanted text makes sure the failure is blamed on eval and not on the window lookup.
		check("window.eval() failed", "getWindow");

		out.println(passed + " passed, " + failed + " failed");
		System.exit(failed > 0 ? 1 : 0);
	}

	// As the native plug-in calls it
	static void status(nsevp p, int id, int code, String data) throws Exception {
		// setAccessible lets this call reach OnStatus whatever its access level.
		var m = nsevp.class.getDeclaredMethod("OnStatus", int.class, int.class, String.class);
		m.setAccessible(true);
		m.invoke(p, id, code, data);
	}

	// Passes when the output since the last check holds want and not unwanted
	static void check(String want, String unwanted) {
		String s = buf.toString();
		// Clearing the buffer here means the next check sees only output printed after this one.
		buf.reset();
		if (s.contains(want) && !s.contains(unwanted)) passed++;
		else { failed++; out.println("FAILED " + want); }
	}
}
