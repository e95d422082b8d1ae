// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * The session's token that the host hands to an inquiry.
 */
public interface ENOVILogonToken
{
}
