<?xml version="1.0" encoding="UTF-8"?>
<!-- XML转RDF/XML：每个Sensor一个rdf:Description，字段和Event为属性 -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#" xmlns:s="urn:lanlelio:parsexml#">
	<xsl:output method="xml" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/">
		<rdf:RDF>
			<xsl:for-each select="*/Sensor">
				<rdf:Description>
					<xsl:for-each select="*">
						<xsl:element name="s:{local-name()}">
							<xsl:value-of select="normalize-space(.)"/>
						</xsl:element>
					</xsl:for-each>
				</rdf:Description>
			</xsl:for-each>
		</rdf:RDF>
	</xsl:template>
</xsl:stylesheet>
