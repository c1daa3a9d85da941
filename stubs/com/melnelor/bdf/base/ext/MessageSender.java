// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.base.ext;

public interface MessageSender {

    void send(String loginName, String message);
}
