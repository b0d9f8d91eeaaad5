/*
 * Carries one sponsor's record either as text fields or as image bytes, depending on the
 * constructor used. The fifteen-argument constructor fills every text field and leaves imageData
 * null. The two-argument one fills only id and imageData and leaves every text field null, so a
 * reader must know which kind of instance it holds before trusting a getter. There are no setters,
 * so an instance keeps whatever it was built with.
 */
package models;

/**
 * A sponsor as the sponsors service and the local sponsors table hold it. The second constructor
 * carries only the id and the sponsor's image bytes, for the image table.
 */
public class Sponsor {
    private int id;
    /**
     * Ordering is held as text, so comparing two values character by character puts "10" before
     * "2" unless they are parsed first.
     */
    private String ordering;
    private String sponsorName;
    private String image;
    private String thumbnail;
    private String website;
    private String contactNoText;
    private String descriptionText;
    private String contactName;
    private String contactNumber;
    private String descriptionCopy;
    private String companyProfile;
    private String phone;
    private String companyProfileCopy;
    private String designation;
    private byte[] imageData;

    public Sponsor(int id, String ordering, String sponsorName, String image, String thumbnail, String website,
                   String contactNoText, String descriptionText, String contactName, String contactNumber,
                   String descriptionCopy, String companyProfile, String phone, String companyProfileCopy,
                   String designation) {
        this.id = id;
        this.ordering = ordering;
        this.sponsorName = sponsorName;
        this.image = image;
        this.thumbnail = thumbnail;
        this.website = website;
        this.contactNoText = contactNoText;
        this.descriptionText = descriptionText;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.descriptionCopy = descriptionCopy;
        this.companyProfile = companyProfile;
        this.phone = phone;
        this.companyProfileCopy = companyProfileCopy;
        this.designation = designation;
    }

    /**
     * The id is the only field both constructors set. The array is stored as passed, not copied.
     */
    public Sponsor(int id, byte[] imageData) {
        this.id = id;
        this.imageData = imageData;
    }

    public int getId() {
        return id;
    }

    public String getOrdering() {
        return ordering;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWebsite() {
        return website;
    }

    public String getContactNoText() {
        return contactNoText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDescriptionCopy() {
        return descriptionCopy;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyProfileCopy() {
        return companyProfileCopy;
    }

    public String getDesignation() {
        return designation;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show through this instance;
     * it is null for an instance built with the text constructor.
     */
    public byte[] getImageData() {
        return imageData;
    }
}
