/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.belnolia.smsapp;

public final class belnoLiaApp_ComponentTreeDeps {
}
