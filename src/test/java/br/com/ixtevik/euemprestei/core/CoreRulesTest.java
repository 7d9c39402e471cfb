/*
 * getOrNull yields the value only from a Success; Failure, Loading, Initial and a null result all
 * give null. It is called through both ResultsKt and ResultKt.
 */
package br.com.ixtevik.euemprestei.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void getOrNullGivesOnlyASuccessValue() {
        assertEquals("x", ResultsKt.getOrNull(new Result.Success<>("x")));
        assertNull(ResultsKt.getOrNull(new Result.Failure<String>(new Exception())));
        assertNull(ResultKt.getOrNull(new Result.Loading()));
        assertNull(ResultKt.getOrNull(Result.Initial.INSTANCE));
        assertNull(ResultKt.getOrNull(null));
    }
}
