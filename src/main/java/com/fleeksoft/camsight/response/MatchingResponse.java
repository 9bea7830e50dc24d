/*
 * Maps a JSON object whose "LISTING" array holds search-style entries, each with a title, link,
 * host, description and rank. The outer list starts empty and has no setter, so only Gson or this
 * class fills it.
 */
package com.fleeksoft.camsight.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchingResponse {

    @SerializedName("LISTING")
    @Expose
    private List<LISTING> lISTING = new ArrayList<>();

    public List<LISTING> getlISTING() {
        return lISTING;
    }

    /**
     * The fields are public and also have getters. RANK arrives as a string and is never parsed
     * into a number here.
     */
    public class LISTING {

        @SerializedName("TITLE")
        @Expose
        public String tITLE;
        @SerializedName("LINK")
        @Expose
        public String lINK;
        @SerializedName("SITEHOST")
        @Expose
        public String sITEHOST;
        @SerializedName("DESCRIPTION")
        @Expose
        public String dESCRIPTION;
        @SerializedName("RANK")
        @Expose
        public String rANK;

        public String getrANK() {
            return rANK;
        }

        public String gettITLE() {
            return tITLE;
        }

        public String getdESCRIPTION() {
            return dESCRIPTION;
        }

        public String getsITEHOST() {
            return sITEHOST;
        }

        public String getlINK() {
            return lINK;
        }
    }

}
