/*
 * Holds the fields of one push notification as written to and read back from the notification
 * table; every field is set in the constructor and only the message can be replaced afterwards.
 */
package com.tormero.android.pushnotification;

public class PushNotificationData {
  private String groupID;
  private String message;
  private String iconUrl;
  private int notificationID;
  private int notificationType;
  private String eventMetaData;
  private String title;

  /**
   * Arguments run title, groupID, notificationID, iconUrl, message, type, metadata rather than
   * field order; four are Strings, so a swapped pair of them still compiles.
   */
  public PushNotificationData(String title, String groupID, int notificationID, String iconUrl,
                              String message, int notificationType, String eventMetaData){
    this.groupID = groupID;
    this.message = message;
    this.iconUrl = iconUrl;
    this.notificationID = notificationID;
    this.notificationType = notificationType;
    this.title = title;
    this.eventMetaData = eventMetaData;
  }

  public String getGroupID() {
    return groupID;
  }

  public String getMessage() {
    return message;
  }

  public int getNotificationID(){
    return notificationID;
  }

  public void setMessage(String message){
    this.message = message;
  }

  public String getIconUrl(){
    return iconUrl;
  }

  public int getNotificationType(){
    return notificationType;
  }

  public String getTitle(){
    return title;
  }

  public String getEventMetaData() {return eventMetaData;}
}
