package com.tormero.abi.ui;

/**
 * toString returns the stored label rather than name(). The labels currently match the constant
 * names. valueOf still matches on the constant name, so changing one without the other makes them
 * disagree.
 */
public enum ElementType {
  Button ("Button"),        // when user triggers an action by clicking on a thing
  /**
   * ActionType also has a View constant, so code importing both enums must qualify the name.
   */
  View("View"),             // when a user moves between screen states without actively triggering an action.
  ListItem ("ListItem"),    // when a user views a list item or when a user engages with a list item in specific ways incl. view, tap, swipe, etc.
  /**
   * This name clashes with java.util.List, so code importing both must qualify one of them.
   */
  List ("List"),            // when a user views a list as a component of the page view
  Dialog ("Dialog"),        // when a user dismisses a dialog incl. click button, click outside the dialog box or swipe
  Thumbnail ("Thumbnail"),  // when someone wants to view a list item image in an enlarged form
  Slider ("Slider"),        // the action of sliding to the side to show something else like an action layer or another screen
  Checkbox ("Checkbox"),    // a thing the user can select or deselect
  Option ("Option"),        // a single thing in a list of choices
  Component ("Component"),  // if a component exists that will contain other elements
  Field ("Field"),          // field like a text field
  Cell ("Cell"),            // a field or piece of info encapsulated in a larger component
  AttributeButton ("AttributeButton"),
  Link ("Link"),            // a simple html Link
  Tile ("Tile"),            // typically represents an image that lives in a scrollable container
  Badge ("Badge"),          // similar to "Marker" as correlated events would never exist together on a given view
  SystemMessage ("SystemMessage"),
  Campaign ("Campaign"),    // tapping a campaign. Campaign will be used to encapsulate all proportions of a campaign like a carousel element
  Carousel ("Carousel"),    // a way users can engage with and swipe through a collection of images
  UpButton ("UpButton"),
  Switch ("Switch"),
  Tab ("Tab"),
  HardwareBack ("HardwareBack"), // tapping the hardware back key on Android
  BottomNavMenuItem ("BottomNavMenuItem"),
  ProgressIndicator ("ProgressIndicator"), // will be used to encapsulate tracking swipes while things load or the comments load function
  ;

  private final String value;

  ElementType(String value){
    this.value = value;
  }

  @Override
  public String toString(){
    return this.value;
  }
}
