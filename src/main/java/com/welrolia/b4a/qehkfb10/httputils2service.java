/*
 * Gives each submitted job a new task id, keeps the job in _taskidtojob, and posts the execute
 * call to the main looper, so request settings the caller makes right after submitting still
 * apply. The client's reply events, raised through this processBA under the "hc" prefix, take the
 * job out of the map by its task id, fill in the result and complete it. _process_globals must
 * have run before any job is submitted.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.util.HashMap;

/**
 * Runs the httpjob requests off the main thread through one HTTP client and completes each job on the
 * main thread. Its subs are process globals: no job waits for the service itself to start.
 */
public class httputils2service extends Service{
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static HashMap<Integer, httpjob> _taskidtojob = null;
public static int _taskcounter = 0;

@Override
public IBinder onBind(Intent intent) {
	return null;
}
public static String  _process_globals() throws Exception{
processBA = new BA(BA.applicationContext, null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_hc = new OkHttpClientWrapper();
// "hc" is the event prefix that ties the client's replies to the _hc_ subs below, which loadHtSubs
// registered.
_hc.Initialize("hc");
_taskidtojob = new HashMap<Integer, httpjob>();
_taskcounter = 0;
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
_taskcounter = (int) (_taskcounter+1);
final int _taskid = _taskcounter;
// The id travels with the request and comes back with the reply, which is how the reply finds its
// job; the map keeps the job reachable until then.
_taskidtojob.put(_taskid, _job);
BA.handler.post(new Runnable() {
	public void run() {
		_hc.Execute(processBA, _job._req, _taskid);
	}
});
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = _taskidtojob.remove(_taskid);
_job._response = _response.GetString();
_job._success = Common.True;
_job._complete();
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
httpjob _job = _taskidtojob.remove(_taskid);
// A failed job always has an empty response and the failure reason as its message, so callers
// check _success before reading the string.
_job._response = "";
_job._errormessage = _reason;
_job._success = Common.False;
_job._complete();
return "";
}
}
