/*
 * Inherits TitleActivity unchanged: shows only the title its Intent carries.
 */
package com.easymyrechargescommon.ipaydmr.activity;

import com.easymyrechargescommon.activity.TitleActivity;

public class MoneyIPayActivity extends TitleActivity {
}
