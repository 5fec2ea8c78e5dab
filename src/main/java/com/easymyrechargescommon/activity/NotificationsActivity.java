/*
 * Inherits TitleActivity unchanged; the home screen's floating button opens it.
 */
package com.easymyrechargescommon.activity;

public class NotificationsActivity extends TitleActivity {
}
