// Stand-in for the B4A runtime's collections.List (a java.util.List), written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Clear() { getObject().clear(); }
    public void Add(Object item) { getObject().add(item); }
    public Object Get(int index) { return getObject().get(index); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public int getSize() { return getObject().size(); }
}
