/*
 * Inherits TitleActivity unchanged; tiles start it with a title and a service type.
 */
package com.easymyrechargescommon.activity;

public class OperatorsActivity extends TitleActivity {
}
