// Stand-in for Facebook Audience Network (not available here): the common type of the ads handed to listeners.
package com.facebook.ads;

/**
 * Empty in this stub, unlike the real interface, which declares destroy().
 */
public interface Ad {
}
