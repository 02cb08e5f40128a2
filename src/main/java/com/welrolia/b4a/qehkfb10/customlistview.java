/*
 * Keeps a vertical LinearLayout of item panels inside a ScrollView, plus a List of values with one
 * entry per panel in the same order. _initialize builds the views, _designercreateview places the
 * ScrollView inside the designer's base panel, and _add appends a panel together with its value. A
 * tap looks up the panel's current position and raises <eventname>_itemclick with that index and
 * the matching value. Panels and values must stay in step, and _add and _clear keep them so by
 * always changing both.
 */
package com.welrolia.b4a.qehkfb10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The list view of the list screens (custom view clv01): a vertical scrolling list of panels. A tap on an
 * item raises <event>_ItemClick(index, value) in the module that holds the list.
 */
public class customlistview extends B4AClass.ImplB4AClass{
public BA _callbackba = null;
public String _eventname = "";
public B4XViewWrapper _base = null;
public ScrollView _sv = null;
public LinearLayout _items = null;
public List _values = null;

public customlistview() {
}
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_callbackba = _ba;
// Lower-cased because the name is joined with "_itemclick" to form the sub raised on every tap.
_eventname = _veventname.toLowerCase(BA.cul);
_values = new List();
_values.Initialize();
_items = new LinearLayout(_ba.context);
_items.setOrientation(LinearLayout.VERTICAL);
_sv = new ScrollView(_ba.context);
_sv.addView(_items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
return "";
}
public String  _designercreateview(Object _vbase,LabelWrapper _lbl,Map _props) throws Exception{
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _vbase);
((ViewGroup) _vbase).addView(_sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _base;
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
final View _v = (View) _pnl.getObject();
// A panel that already has layout params keeps its height; one without any gets WRAP_CONTENT.
// Either way its width is stretched to fill the list.
int _h = _v.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : _v.getLayoutParams().height;
_items.addView(_v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _h));
_values.Add(_value);
_v.setOnClickListener(new View.OnClickListener() {
	public void onClick(View view) {
		// The index is read at tap time from the panel's position, so it points at the right value
		// only while panels and values were added and cleared together.
		int _index = _items.indexOfChild(view);
		_callbackba.raiseEvent(view, _eventname + "_itemclick", _index, _values.Get(_index));
	}
});
return "";
}
public String  _clear() throws Exception{
_items.removeAllViews();
_values.Clear();
return "";
}
public String  _jumptoitem(final int _index) throws Exception{
// Posted so the scroll runs after the pending layout pass, when the child's getTop is known. An
// index outside 0 to count-1 does nothing.
_sv.post(new Runnable() {
	public void run() {
		if (_index >= 0 && _index < _items.getChildCount())
			_sv.scrollTo(0, _items.getChildAt(_index).getTop());
	}
});
return "";
}
public int  _getitemindexfromview(B4XViewWrapper _view) throws Exception{
View _v = (View) _view.getObject();
// Climbs from a nested view up to the panel that is a direct child of _items, because that panel's
// position is the item index.
while (_v.getParent() != _items)
	_v = (View) _v.getParent();
return _items.indexOfChild(_v);
}
}
