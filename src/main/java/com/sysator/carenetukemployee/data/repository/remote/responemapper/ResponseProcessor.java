/*
 * Reads the metadata block of a JSON response into a CEMetaData holding status, message and API
 * identifier.
 */
package com.sysator.carenetukemployee.data.repository.remote.responemapper;

import com.sysator.carenetukemployee.data.repository.remote.CECore.APIConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseProcessor {

    public static CEMetaData getResponseStatus(String responseString) throws JSONException {
        CEMetaData ceMetaData = new CEMetaData();
        // A missing metadata object, status, message or identifier key throws JSONException.
        // getInt also accepts a numeric string such as "200", and getString returns a number as
        // its text.
        JSONObject jsonObject = new JSONObject(responseString);
        JSONObject metaObject = jsonObject.getJSONObject(APIConstants.METADATA);
        ceMetaData.setStatus(metaObject.getInt(APIConstants.STATUS));
        ceMetaData.setMessage(metaObject.getString(APIConstants.MESSAGE));
        ceMetaData.setApiIdentifier(metaObject.getString(APIConstants.API_IDENTIFIER));
        return ceMetaData;
    }

}
