// Stand-in for the B4A runtime's collections.Map (an insertion-ordered java.util.Map), written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.Iterator;
import java.util.LinkedHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
    public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object defaultValue) { java.util.Map m = getObject(); return m.containsKey(key) ? m.get(key) : defaultValue; }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }

    /** The value at the given position in insertion order. */
    public Object GetValueAt(int index) {
        Iterator it = getObject().values().iterator();
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }
}
