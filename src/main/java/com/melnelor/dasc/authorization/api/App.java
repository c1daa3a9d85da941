/*
 * Read-only view of an app: its name and the GUID of the user to notify.
 */
package com.melnelor.dasc.authorization.api;

public interface App {

    String getName();

    String getNotifiedUserGuid();
}
