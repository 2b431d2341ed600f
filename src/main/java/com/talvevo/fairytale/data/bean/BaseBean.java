/*
 * Common response envelope that the response classes in BeanFactory extend: a success flag, a
 * time-out flag, error details and two code strings, each a public field with a matching getter
 * and setter. It has no payload; subclasses add a typed result field.
 */
package com.talvevo.fairytale.data.bean;

public class BaseBean{

    public String returnCode;
    /**
     * success and timeOut are primitives, so they read false when never set, while every String
     * field here reads null.
     */
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public boolean timeOut;
    public String errorStack;
    public String responseCode;


    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * The boolean accessors use the get prefix, getSuccess and getTimeOut, not is.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public String getErrorStack() {
        return errorStack;
    }

    public void setErrorStack(String errorStack) {
        this.errorStack = errorStack;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
