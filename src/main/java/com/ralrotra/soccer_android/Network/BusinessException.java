/*
 * Checked exception carrying a failed SoccerResponse; the code and message getters read straight
 * from that response, so a null response makes them throw NullPointerException.
 */
package com.ralrotra.soccer_android.Network;

import com.ralrotra.soccer_android.Models.SoccerResponse;

public class BusinessException extends Exception {

    private SoccerResponse soccerResponse;

    /**
     * No message goes to Exception's constructor, so getMessage returns null; getErrorMessage
     * gives the response's message instead.
     */
    public BusinessException(SoccerResponse errorResponse) {
        this.soccerResponse = errorResponse;
    }

    public SoccerResponse getSoccerResponse() {
        return soccerResponse;
    }

    public void setSoccerResponse(SoccerResponse soccerResponse) {
        this.soccerResponse = soccerResponse;
    }

    public int getErrorCode()
    {
        return soccerResponse.getErrorCode();
    }

    public String getErrorMessage()
    {
        return soccerResponse.getMsg() ;
    }
}
