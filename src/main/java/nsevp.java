/*
 * Relays status events from a browser plugin to page JavaScript. init saves the page window and
 * names OnStatus as the default callback. OnStatus formats each event as a call to the named
 * function and evaluates it in that window.
 */
import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

class nsevp extends Plugin {
    public void init() {
	m_fnstatus = "";
	try {
	    // If this fails, init returns before SetCallback, so m_fnstatus stays empty and OnStatus
	    // forwards nothing.
	    m_window = getWindow();
	} catch (Exception ex) {
	    System.out.println("getWindow() failed");
	    ex.printStackTrace();
	    return;
	}

	System.out.println("EVP INIT");

	SetCallback("OnStatus");
    }

	// Logon/Logoff
	public native void Login();

	public native void Logout();
    
	// Properties
	public native void SetProperty(String key, String val);
	public native String GetProperty(String key);
	public native void DeleteProperty(String key);

	// User management
	public native int ModifyUserAttribute(int nCommand, int nParam1, int nParam2);

	// Messaging/Transfers
	public native void Send(int nCommand, String data);
    
	public native void StartRecording();
	public native void StopRecording();

	// Forwards a status event to the JavaScript callback
	private void OnStatus(int nStatusID, int nOfflineCode, String data)
	{
		// An empty name means forwarding is off, so SetCallback("") disables it.
		if ("".equals(m_fnstatus))
			return;

		// Escape the data so it stays inside the JavaScript string literal
		String escaped = data == null ? "null" : "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r")
				.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "\"";
		String call = m_fnstatus + "( " + nStatusID + ", " + nOfflineCode + ", " + escaped + " );";
		try {
			System.out.println("EVP " + call);
			m_window.eval(call);
		} catch (Exception ex) {
			System.out.println("EVP window.eval() failed");
			ex.printStackTrace();      
		}
	}

	// Used to set the callback function name
	public void SetCallback(String fName)
	{	
		System.out.println("EVP CALLBACK set to " + fName + "()");
		m_fnstatus = fName;

	}
	private JSObject m_window;
	private String m_fnstatus;
}
