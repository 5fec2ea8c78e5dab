/*
 * Inherits TitleActivity unchanged: shows only the title its Intent carries.
 */
package com.easymyrechargescommon.activity;

public class JioBookingActivity extends TitleActivity {
}
