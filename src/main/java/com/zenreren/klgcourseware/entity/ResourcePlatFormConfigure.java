package com.zenreren.klgcourseware.entity;

/**
 * Resource platform of the courseware media (v5.4 servers): the media base is http://HttpIP:HttpPort/.
 */
public class ResourcePlatFormConfigure {
    private String HttpIP;
    private String HttpPort;

    public String getHttpIP() {
        return HttpIP;
    }

    public String getHttpPort() {
        return HttpPort;
    }
}
