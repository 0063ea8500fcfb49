package com.tormero;

/**
 * Ids of the data-binding variables of this package's layouts. The numbers are the ones the
 * binding classes compare in setVariable and that DataBinderMapperImpl names; 0 stands for all.
 */
public class BR {
  public static final int _all = 0;
  public static final int footerData = 1;
  public static final int businessViewModel = 2;
  public static final int boardCollaboratorViewModel = 3;
  public static final int viewmodel = 4;
  public static final int constructedBinding = 5;
  public static final int data = 6;
  public static final int boardDetailViewModel = 7;
  public static final int bindableData = 8;
  public static final int binding = 9;
  public static final int promosViewModel = 10;
  public static final int verifyViewModel = 11;
  public static final int viewModel = 12;
  public static final int userBasicInfoViewModel = 13;
  public static final int profileViewModel = 14;
  public static final int itemViewModel = 15;
  public static final int discussionsViewModel = 16;
}
