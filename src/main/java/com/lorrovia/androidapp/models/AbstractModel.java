/*
 * Declares an empty, package-private abstract type that has no members.
 */
package com.lorrovia.androidapp.models;

abstract class AbstractModel {
}
