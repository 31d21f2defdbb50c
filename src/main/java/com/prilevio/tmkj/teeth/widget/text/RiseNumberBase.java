/*
 * setDuration and both withNumber overloads return RiseNumberTextView, so calls can chain;
 * setOnEnd takes an EndListener callback.
 */
package com.prilevio.tmkj.teeth.widget.text;

public interface RiseNumberBase {
    public RiseNumberTextView setDuration(long duration);

    public void start();

    public RiseNumberTextView withNumber(float number) ;

    public RiseNumberTextView withNumber(int number);

    public void setOnEnd(RiseNumberTextView.EndListener callback);

}
