/*
 * Turns an XML document into nested maps using SAX callbacks and a stack of element records.
 * _parsestream seeds the stack with a stub root and hands the stream to the SAX parser under the
 * "parser" event prefix. Each start event then attaches a new element to the current top and
 * pushes it, and each end event stores the text and pops it. When parsing ends, _convertelement
 * walks the stub's tree recursively and returns the root map, keyed by the top-level element
 * names. The parser and stack are per-instance state, so one instance must not parse two documents
 * at once.
 */
package com.welrolia.b4a.qehkfb10;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xml2map extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and reused by every later one.
     */
    static private HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance; a second _initialize call keeps it but runs
        // class_globals again, which replaces the parser and stack.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welrolia.b4a.qehkfb10.xml2map");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xml2map.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _saxparser = null;
public anywheresoftware.b4a.objects.collections.List _elementstack = null;
public com.welrolia.b4a.qehkfb10.main _main = null;
public com.welrolia.b4a.qehkfb10.starter _starter = null;
public com.welrolia.b4a.qehkfb10.actmain _actmain = null;
public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
public com.welrolia.b4a.qehkfb10.act003 _act003 = null;
public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
public com.welrolia.b4a.qehkfb10.mbd001 _mbd001 = null;
public com.welrolia.b4a.qehkfb10.sa01 _sa01 = null;
public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;

public xml2map() {
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub as not found, so nothing is dispatched through this
// delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_saxparser = new anywheresoftware.b4a.objects.SaxParser();
_elementstack = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public com.welrolia.b4a.qehkfb10.xml2map._xmlelement  _createelement(String _name) throws Exception{
com.welrolia.b4a.qehkfb10.xml2map._xmlelement _element = null;
_element = new com.welrolia.b4a.qehkfb10.xml2map._xmlelement();
_element.Initialize();
_element.Children.Initialize();
_element.Name /*String*/  = _name;
if (true) return _element;
return null;
}
/**
 * Example: <a><b>1</b><b>2</b><c x="y"/></a> gives {a: {b: [1, 2], c: {Attributes: {x: y}, Text:
 * ""}}}; a holds no Text entry because it has children.
 */
public Object  _convertelement(com.welrolia.b4a.qehkfb10.xml2map._xmlelement _element) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
com.welrolia.b4a.qehkfb10.xml2map._xmlelement _child = null;
Object _value = null;
Object _curr = null;
anywheresoftware.b4a.objects.collections.List _l = null;
// a leaf element without attributes becomes its plain text
if (_element.Children.getSize()==0 && _element.Attributes.IsInitialized()==__c.False) { 
if (true) return _element.Text /*String*/ ;
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (_element.Attributes.IsInitialized()) { 
_m.Put((Object)("Attributes"),_element.Attributes.getObject());
 };
// Text is kept only for childless elements; text between child elements is dropped.
if (_element.Children.getSize()==0) { 
_m.Put((Object)("Text"),(Object)(_element.Text /*String*/ ));};
{
final int step9 = 1;
final int limit9 = (int) (_element.Children.getSize()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9);_i = ((int)(0 + _i + step9)) ) {
_child = (com.welrolia.b4a.qehkfb10.xml2map._xmlelement)(_element.Children.Get(_i));
_value = _convertelement(_child);
// repeated child names are collected into a list
if (_m.ContainsKey((Object)(_child.Name /*String*/ ))) { 
_curr = _m.Get((Object)(_child.Name /*String*/ ));
_l = new anywheresoftware.b4a.objects.collections.List();
// The first repeated value is a String or Map, never a List, so the else branch wraps it; later
// repeats find the List and reuse it.
if (_curr instanceof java.util.List) { 
_l.setObject((java.util.List)(_curr));
 }else {
_l.Initialize();
_l.Add(_curr);
// The map stores the same list object that _l wraps, so the Add below also updates the map's
// entry.
_m.Put((Object)(_child.Name /*String*/ ),_l.getObject());
 };
_l.Add(_value);
 }else {
_m.Put((Object)(_child.Name /*String*/ ),_value);
 };
 }
};
if (true) return _m.getObject();
return null;
}
public com.welrolia.b4a.qehkfb10.xml2map._xmlelement  _currentelement() throws Exception{
// Reads the top of the stack; the stub root stays at index 0 while parsing, so the stack is not
// empty while tags are open.
if (true) return (com.welrolia.b4a.qehkfb10.xml2map._xmlelement)(_elementstack.Get((int) (_elementstack.getSize()-1)));
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_saxparser.Initialize(ba);
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _parsestring(String _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The string is encoded as UTF-8 and parsed from memory through the same path as a stream.
_b = _data.getBytes("UTF8");
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
if (true) return _parsestream(_in);
return null;
}
public anywheresoftware.b4a.objects.collections.Map  _parsestream(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in) throws Exception{
// Clearing the stack lets one instance parse several documents in turn.
_elementstack.Initialize();
// a stub root collects the top-level elements
_elementstack.Add((Object)(_createelement("stub")));
// "parser" is the event prefix, which routes SAX callbacks to _parser_startelement and
// _parser_endelement.
_saxparser.Parse((java.io.InputStream)(_in.getObject()),"parser");
// Converts the stub, not the document root, so the returned map is keyed by the top-level element
// name.
if (true) return (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
        (java.util.Map) _convertelement((com.welrolia.b4a.qehkfb10.xml2map._xmlelement)(_elementstack.Get((int) (0)))));
return null;
}
public String  _parser_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
_currentelement().Text /*String*/  = _text.ToString();
// Pops the finished element; it stays reachable through its parent's Children list.
_elementstack.RemoveAt((int) (_elementstack.getSize()-1));
return "";
}
public String  _parser_startelement(String _uri,String _localname,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
com.welrolia.b4a.qehkfb10.xml2map._xmlelement _element = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_element = _createelement(_localname);
// Attributes is replaced by an initialized map only when the element has at least one attribute;
// _convertelement tests that to decide whether to write an Attributes entry.
if (_attributes.IsInitialized() && _attributes.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_attributes.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4);_i = ((int)(0 + _i + step4)) ) {
_m.Put((Object)(_attributes.GetName(_i)),(Object)(_attributes.GetValue(_i)));
 }
};
_element.Attributes /*anywheresoftware.b4a.objects.collections.Map*/  = _m;
 };
// The new element is attached to its parent before it is pushed, so its parent is the element that
// is current at its start.
_currentelement().Children.Add((Object)(_element));
_elementstack.Add((Object)(_element));
return "";
}
public static class _xmlelement{
public boolean IsInitialized;
public String Name;
public anywheresoftware.b4a.objects.collections.List Children;
public String Text;
public anywheresoftware.b4a.objects.collections.Map Attributes;
public void Initialize() {
IsInitialized = true;
Name = "";
Children = new anywheresoftware.b4a.objects.collections.List();
Text = "";
Attributes = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
