/*
 * Holds an error payload read with Jackson, which skips unknown JSON fields: an error code set
 * from outside and a list of notifications. toString reduces it to one line, the code followed by
 * the notifications' developer messages.
 */
package app.appui;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fi.melrivia.areena.appui.model.AppUiNotification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ErrorResponse implements Serializable {
    private int errorCode;
    
    @JsonProperty
    private List<AppUiNotification> notifications;
    
    public final List<AppUiNotification> getNotifications() {
        return this.notifications;
    }
    
    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    
    @Override
    public final String toString() {
        List<AppUiNotification> notifications = this.notifications;
        Iterable<String> iter;
    
        if (notifications != null) {
            List<String> collection = new ArrayList<>();
            iter = collection;
        
            // Notifications whose developer message is null are skipped. For example, code 404
            // with messages "a", null and "b" gives "Error code: 404, error messages: a, b", and a
            // null list leaves the message part empty.
            for (AppUiNotification element : notifications){
                String devMsg = element.getDeveloperMessage();
                if (devMsg != null) {
                    collection.add(devMsg);
                }
            }
        } else {
            iter = Collections.emptyList();
        }
    
        return "Error code: " + errorCode + ", error messages: " + String.join(", ", iter);
    }
}
