package com.zenreren.klgcourseware.entity;

/**
 * OBS storage of the courseware media (v5.6 servers): the media base is http://BucketName.Endpoint/.
 */
public class ObsConfigMsgBean {
    private String BucketName;
    private String Endpoint;

    public String getBucketName() {
        return BucketName;
    }

    public String getEndpoint() {
        return Endpoint;
    }
}
