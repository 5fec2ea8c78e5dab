/*
 * Inherits TitleActivity unchanged: shows only the title its Intent carries.
 */
package com.easymyrechargescommon.activity;

public class CreditandDebitActivity extends TitleActivity {
}
