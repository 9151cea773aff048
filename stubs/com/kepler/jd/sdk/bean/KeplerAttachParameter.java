// Stand-in for the JD Kepler SDK (not served): extra parameters of an open request.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
