// Stand-in for ksoap2's SoapEnvelope: a SOAP envelope's version, namespaces and outgoing / incoming body.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String ENC12 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Object bodyOut;
    public Object bodyIn;
    public final int version;
    public final String env;
    public final String enc;

    public SoapEnvelope(int version) {
        this.version = version;
        this.env = version == VER12 ? ENV12 : ENV;
        this.enc = version == VER12 ? ENC12 : ENC;
    }
}
