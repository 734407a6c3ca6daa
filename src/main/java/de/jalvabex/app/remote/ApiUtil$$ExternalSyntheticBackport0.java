/*
 * Declares an empty final class with no members.
 */
package de.jalvabex.app.remote;

public final class ApiUtil$$ExternalSyntheticBackport0 {
}
