/*
 * Stand-in for the browser's netscape.plugin.Plugin, the Java side of a native plug-in. getWindow
 * returns the page window, whose eval prints each script it is given as "PAGE <script>".
 */
package netscape.plugin;

import netscape.javascript.JSObject;

public class Plugin {
	public JSObject getWindow() {
		return new Window();
	}

	public static class Window extends JSObject {
		public Object eval(String s) {
			System.out.println("PAGE " + s);
			return null;
		}

		public Object call(String name, Object... args) { return null; }
		public Object getMember(String name) { return null; }
		public void setMember(String name, Object value) {}
		public void removeMember(String name) {}
		public Object getSlot(int index) { return null; }
		public void setSlot(int index, Object value) {}
	}
}
