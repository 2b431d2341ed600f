package net.misarex;

/**
 * Declares nothing itself; it only merges the five marker interfaces into one type.
 */
public interface RemoteDataSource extends
        ResponseTagA, ResponseTagB, ResponseTagC, ResponseTagE, ResponseTagF
{
}
