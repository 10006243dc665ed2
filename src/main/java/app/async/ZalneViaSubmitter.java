/*
 * Declares one submit call that takes a ZalneViaRequest and a completion and returns an untyped
 * Object.
 */
package app.async;

import feedback.ZalneViaRequest;

import wc.q_2;

public interface ZalneViaSubmitter {

    Object submit(ZalneViaRequest request, Ac.a_2<? super q_2> completion);
}
