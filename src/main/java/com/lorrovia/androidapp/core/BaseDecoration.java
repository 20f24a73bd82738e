/*
 * Empty abstract class with no members, so it adds no behaviour to subclasses.
 */
package com.lorrovia.androidapp.core;

public abstract class BaseDecoration {}
