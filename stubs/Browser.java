/*
 * Stand-in for the browser and the native plug-in; the program's start. Creates one nsevp, calls
 * init, then makes each input line a call on it: method name, then parameters split on spaces,
 * the last taking the rest of the line. Page: "SetCallback onEvp"; plug-in: "OnStatus 7 0 hi".
 */
import java.io.*;

class Browser {
	public static void main(String[] args) throws Exception {
		nsevp plugin = new nsevp();
		plugin.init();
		var in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			for (var m : nsevp.class.getDeclaredMethods()) {
				var types = m.getParameterTypes();
				var words = line.split(" ", types.length + 1);
				if (!m.getName().equals(words[0]) || words.length != types.length + 1)
					continue;
				var params = new Object[types.length];
				for (int i = 0; i < params.length; i++)
					params[i] = types[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
				m.setAccessible(true);
				m.invoke(plugin, params);
			}
	}
}
