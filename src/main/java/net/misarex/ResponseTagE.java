/*
 * Empty marker interface with no members; RemoteDataSource extends it.
 */
package net.misarex;

public interface ResponseTagE {}
