/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail;

public class ElectricityPricesDetailEntity {
}
