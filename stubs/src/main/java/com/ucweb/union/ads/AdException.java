// Stand-in for the Union ads SDK's checked ad exception.
package com.ucweb.union.ads;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
