/*
 * Holds an empty marker class for App's Hilt component tree.
 */
package com.pelvatro.app;

public final class App_ComponentTreeDeps {}
