/*
 * Builds an SMS code request: the telephone goes to the SmsTokeRequest constructor and is also
 * kept here, next to the area code.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GenerateRequest extends SmsTokeRequest {

    private String areaCode;
    private String telephone;

    public GenerateRequest(String areaCode, String telephone) {
        super(telephone);

        this.areaCode = areaCode;
        this.telephone = telephone;
    }

    @Override
    public String fetchUrl() {

        return "https://api.brushhub.example/api/smscode/generate";
    }
}
