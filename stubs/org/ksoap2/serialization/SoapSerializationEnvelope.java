// Stand-in for ksoap2's SoapSerializationEnvelope: writes bodyOut (a SoapObject) as a SOAP
// envelope in .NET document/literal style (method element in its namespace as default namespace,
// untyped parameters; the app always sets dotNet) and reads an answer
// into bodyIn: the body's first element as a SoapObject (text-only children become SoapPrimitive)
// or a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * dotNet is never read in this stub, which always writes the .NET style; in ksoap2, dotNet set
     * to false gives prefixed elements with xsi:type attributes instead.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The answer's result: null without one, the single property, or a list of all of them. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
        if (!(bodyIn instanceof SoapObject)) return null;
        SoapObject body = (SoapObject) bodyIn;
        if (body.getPropertyCount() == 0) return null;
        if (body.getPropertyCount() == 1) return body.getProperty(0);
        // Several properties come back here as an ArrayList, while ksoap2 returns them in a
        // Vector.
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < body.getPropertyCount(); i++) all.add(body.getProperty(i));
        return all;
    }

    public void write(XmlSerializer xml) throws IOException {
        xml.setPrefix("i", XSI);
        xml.setPrefix("d", XSD);
        xml.setPrefix("c", ENC);
        xml.setPrefix("v", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Body");
        SoapObject body = (SoapObject) bodyOut;
        xml.setPrefix("", body.getNamespace());
        xml.startTag(body.getNamespace(), body.getName());
        writeProperties(xml, body);
        xml.endTag(body.getNamespace(), body.getName());
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
    }

    private void writeProperties(XmlSerializer xml, SoapObject object) throws IOException {
        String namespace = object.getNamespace();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            xml.startTag(namespace, name);
            if (value == null) {
                xml.attribute(XSI, "nil", "true");
            } else if (value instanceof SoapObject) {
                writeProperties(xml, (SoapObject) value);
            } else {
                xml.text(value.toString());
            }
            xml.endTag(namespace, name);
        }
    }

    /** Reads an answer; the parser must process namespaces. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    if ("Fault".equals(parser.getName())) {
                        bodyIn = readFault(parser);
                    } else {
                        Object element = readElement(parser);
                        if (bodyIn == null) {
                            bodyIn = element instanceof SoapObject ? element
                                    : new SoapObject(parser.getNamespace(), parser.getName());
                        }
                    }
                }
                return;
            }
        }
    }

    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String code = null, string = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            Object value = readElement(parser);
            if ("faultcode".equals(name)) code = String.valueOf(value);
            else if ("faultstring".equals(name)) string = String.valueOf(value);
        }
        return new SoapFault(code, string);
    }

    /** Reads the element at the parser's START_TAG up to its END_TAG. */
    private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG) break;
            if (event == XmlPullParser.START_TAG) {
                if (object == null) object = new SoapObject(namespace, name);
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            }
        }
        if (object != null) return object;
        if (nil) return null;
        return new SoapPrimitive(namespace, name, text.toString());
    }
}
