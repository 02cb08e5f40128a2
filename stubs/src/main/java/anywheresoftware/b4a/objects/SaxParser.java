// Stand-in for the B4A XmlSax library's SaxParser (JDK SAX; element events raised on the BA), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SaxParser {
    private BA ba;

    public void Initialize(BA ba) { this.ba = ba; }

    /** Raises `<event>_startelement(uri, name, attributes)` and `<event>_endelement(uri, name, text)` for each element. */
    public void Parse(InputStream in, String eventName) throws Exception {
        String ev = eventName.toLowerCase();
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        ArrayDeque<StringBuilder> texts = new ArrayDeque<>();
        f.newSAXParser().parse(in, new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts) {
                texts.push(new StringBuilder());
                AttributesWrapper aw = new AttributesWrapper();
                aw.setObject(atts);
                ba.raiseEvent(SaxParser.this, ev + "_startelement", uri, localName.isEmpty() ? qName : localName, aw);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                if (!texts.isEmpty()) texts.peek().append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.Initialize();
                text.Append(texts.pop().toString());
                ba.raiseEvent(SaxParser.this, ev + "_endelement", uri, localName.isEmpty() ? qName : localName, text);
            }
        });
    }

    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
        public int getSize() { return getObject().getLength(); }
        public String GetName(int i) { String n = getObject().getLocalName(i); return n == null || n.isEmpty() ? getObject().getQName(i) : n; }
        public String GetValue(int i) { return getObject().getValue(i); }
    }
}
