/*
 * Holds one request and its outcome. _download or _poststring builds the OkHttp request and hands
 * the job to httputils2service, which fills _response, _success and _errormessage and then calls
 * _complete. _complete raises "jobdone" through the target's processBA, so _target must be a
 * module class with a static processBA field.
 */
package com.welrolia.b4a.qehkfb10;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * One HTTP request. _download or _poststring prepares it and hands it to httputils2service on the next
 * turn of the main looper, so the request can still be changed (_getrequest().setTimeout). When it ends,
 * "jobdone" is raised with the job in the target module (or resumes the sub that waits for it).
 */
public class httpjob extends B4AClass.ImplB4AClass{
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _response = "";
public OkHttpClientWrapper.OkHttpRequest _req = null;

public httpjob() {
}
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
ba = _ba;
_jobname = _name;
_target = _vtarget;
return "";
}
public String  _download(String _link) throws Exception{
_req = new OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_req = new OkHttpClientWrapper.OkHttpRequest();
// The text is sent as UTF-8 bytes, and the form-encoded content type is set after the body is
// given.
_req.InitializePost2(_link,_text.getBytes("UTF8"));
_req.SetContentType("application/x-www-form-urlencoded");
httputils2service._submitjob(this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
public String  _complete() throws Exception{
// Reads the target class's processBA by reflection; get(null) works only because that field is
// static.
BA _targetba = (BA) ((Class<?>) _target).getField("processBA").get(null);
_targetba.raiseEvent(this, "jobdone", this);
return "";
}
}
