package com.easymyrechargescommon.usingupi.activity;

import com.easymyrechargescommon.activity.TitleActivity;

/**
 * Inherits TitleActivity unchanged: shows only the title its Intent carries.
 */
public class UsingUPIActivity extends TitleActivity {
}
