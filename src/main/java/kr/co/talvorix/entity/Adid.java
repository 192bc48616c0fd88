/*
 * Mutable holder for one advertising ID string, which starts empty rather than null.
 */
package kr.co.talvorix.entity;

public class Adid {
    private String adid;

    public Adid()
    {
        adid = "";
    }
    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }
}
