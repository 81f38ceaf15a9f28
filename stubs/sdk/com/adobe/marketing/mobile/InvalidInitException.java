// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry serves here: thrown when the SDK cannot be set up.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
